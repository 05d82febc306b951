// Stand-in for Minecraft's PoseStack, written for this mod's stand-in host: a stack of 2D moves and
// scales, all the GUI drawing needs.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<double[]> stack = new ArrayDeque<>();
    /** x move, y move, x scale, y scale */
    private double[] pose = {0, 0, 1, 1};

    public void m_85836_() {
        stack.push(pose.clone());
    }

    public void m_85849_() {
        pose = stack.pop();
    }

    public void m_252880_(float x, float y, float z) {
        pose[0] += x * pose[2];
        pose[1] += y * pose[3];
    }

    public void m_85841_(float x, float y, float z) {
        pose[2] *= x;
        pose[3] *= y;
    }

    public double x(double x) {
        return pose[0] + x * pose[2];
    }

    public double y(double y) {
        return pose[1] + y * pose[3];
    }
}
