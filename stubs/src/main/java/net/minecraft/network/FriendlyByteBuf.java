// Stand-in for Minecraft's FriendlyByteBuf, written for this mod's stand-in host: the reads and
// writes the mod calls, over a netty ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf buffer;

    public FriendlyByteBuf(ByteBuf buffer) {
        this.buffer = buffer;
    }

    public FriendlyByteBuf() {
        this(Unpooled.buffer());
    }

    public int readableBytes() {
        return buffer.readableBytes();
    }

    public boolean readBoolean() {
        return buffer.readBoolean();
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        buffer.writeBoolean(value);
        return this;
    }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            buffer.writeByte((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        buffer.writeByte(value);
        return this;
    }

    /**
     * No length limit here, unlike Minecraft, which throws once a VarInt runs past five bytes.
     */
    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte part = buffer.readByte();
            value |= (part & 0x7F) << shift;
            if ((part & 0x80) == 0) {
                return value;
            }
        }
    }

    public FriendlyByteBuf writeUtf(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        buffer.writeBytes(bytes);
        return this;
    }

    public String readUtf() {
        byte[] bytes = new byte[m_130242_()];
        buffer.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Three ints here, where Minecraft packs the position into one long.
        buffer.writeInt(pos.x()).writeInt(pos.y()).writeInt(pos.z());
        return this;
    }

    public BlockPos m_130135_() {
        return new BlockPos(buffer.readInt(), buffer.readInt(), buffer.readInt());
    }

    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return m_130130_(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[m_130242_()];
    }

    /**
     * A flag and the raw text only here; Minecraft writes the whole component as JSON.
     */
    public FriendlyByteBuf m_130083_(Component component) {
        writeBoolean(component.key() != null);
        return writeUtf(component.raw());
    }

    public Component m_130238_() {
        boolean translatable = readBoolean();
        return Component.of(readUtf(), translatable);
    }

    /** An empty stack is a false flag; otherwise the item's id, the count and the tag follow. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // Minecraft writes a numeric registry id, a one-byte count and NBT instead.
        writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            writeUtf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            m_130130_(stack.m_41613_());
            CompoundTag tag = stack.m_41783_();
            m_130130_(tag == null ? -1 : tag.values().size());
            if (tag != null) {
                for (Map.Entry<String, String> entry : tag.values().entrySet()) {
                    writeUtf(entry.getKey()).writeUtf(entry.getValue());
                }
            }
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) {
            return ItemStack.f_41583_;
        }
        Item item = ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(readUtf()));
        ItemStack stack = new ItemStack(item, m_130242_());
        int tagSize = m_130242_();
        if (tagSize >= 0) {
            CompoundTag tag = new CompoundTag();
            for (int i = 0; i < tagSize; i++) {
                tag.putString(readUtf(), readUtf());
            }
            stack.m_41751_(tag);
        }
        return stack;
    }
}
