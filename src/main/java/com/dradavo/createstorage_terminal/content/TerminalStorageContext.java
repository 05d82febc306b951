/*
 * Finds the item storage a storage terminal should show, and checks whether a player may keep
 * using that terminal. It covers two cases: a terminal placed in the level, and one carried on a
 * Create contraption entity. The static factories world and contraption pick the implementation.
 * Callers use resolve to get a handler with its display name, and isTerminalValid to confirm the
 * terminal block is still there and the player is within the distance limit. The world case tries
 * the expected storage side first and then every other neighbour. The contraption case uses the
 * contraption's combined storage.
 */
package com.dradavo.createstorage_terminal.content;

import com.simibubi.create.content.contraptions.AbstractContraptionEntity;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

public interface TerminalStorageContext {
	Optional<StorageAccess> resolve(Player player, Block terminalBlock);

	boolean isTerminalValid(Player player, Block terminalBlock);

	static TerminalStorageContext world(BlockPos terminalPos) {
		return new WorldContext(terminalPos);
	}

	static TerminalStorageContext contraption(BlockPos terminalPos, int entityId) {
		return new ContraptionContext(terminalPos, entityId);
	}

	/**
	 * Pairs the resolved item handler with the name the terminal shows for it.
	 */
	record StorageAccess(IItemHandler handler, Component displayName) {
	}

	final class WorldContext implements TerminalStorageContext {
		private final BlockPos terminalPos;

		private WorldContext(BlockPos terminalPos) {
			this.terminalPos = terminalPos;
		}

		@Override
		public Optional<StorageAccess> resolve(Player player, Block terminalBlock) {
			Level level = player.m_9236_();
			var terminalState = level.m_8055_(terminalPos);
			// If the block at terminalPos is no longer the terminal block (for example it was
			// replaced), nothing resolves.
			if (!terminalState.m_60713_(terminalBlock)) {
				return Optional.empty();
			}

			var facing = terminalState.m_61143_(StorageTerminalBlock.FACING);
			// The direction derived from FACING is the side checked first; its result wins even if
			// other neighbours also hold storage.
			Direction expectedStorageDirection = facing.m_122424_();

			var expectedStorage = storageAt(level, terminalPos.m_121945_(expectedStorageDirection), facing);
			if (expectedStorage.isPresent()) {
				return expectedStorage;
			}

			// Fall back to any other neighbouring storage
			for (Direction direction : Direction.values()) {
				// This side was already tried above, so it is skipped rather than queried twice.
				if (direction == expectedStorageDirection) {
					continue;
				}

				// Neighbours are visited in Direction.values() order, and the first one with a
				// handler is returned. Each is queried on the side given by direction.m_122424_().
				var adjacentStorage = storageAt(level, terminalPos.m_121945_(direction), direction.m_122424_());
				if (adjacentStorage.isPresent()) {
					return adjacentStorage;
				}
			}

			return Optional.empty();
		}

		@Override
		public boolean isTerminalValid(Player player, Block terminalBlock) {
			// Both conditions must hold. The terminal block must still be at terminalPos, and the
			// distance call on the block centre (coordinates plus 0.5) must return at most 64.0.
			return player.m_9236_().m_8055_(terminalPos).m_60713_(terminalBlock)
				&& player.m_20275_(terminalPos.m_123341_() + 0.5D, terminalPos.m_123342_() + 0.5D, terminalPos.m_123343_() + 0.5D) <= 64.0D;
		}

		/**
		 * Returns empty when the position has no block entity. The display name comes from the
		 * storage block itself, not from the terminal.
		 */
		private Optional<StorageAccess> storageAt(Level level, BlockPos storagePos, Direction sideTowardTerminal) {
			var storageBlockEntity = level.m_7702_(storagePos);
			if (storageBlockEntity == null) {
				return Optional.empty();
			}

			// The sided handler is preferred; the null-side query below is only reached when this
			// one is empty.
			var sided = storageBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, sideTowardTerminal);
			var resolved = sided.resolve();
			if (resolved.isPresent()) {
				return Optional.of(new StorageAccess(resolved.get(), storageBlockEntity.m_58900_().m_60734_().m_49954_()));
			}

			// No handler on the facing side; try the unsided capability
			return storageBlockEntity.getCapability(ForgeCapabilities.ITEM_HANDLER, null)
				.resolve()
				.map(handler -> new StorageAccess(handler, storageBlockEntity.m_58900_().m_60734_().m_49954_()));
		}
	}

	/**
	 * terminalPos here is a key into the contraption's own block map, not a level position;
	 * entityId selects the contraption entity in the player's level.
	 */
	final class ContraptionContext implements TerminalStorageContext {
		private final BlockPos terminalPos;
		private final int entityId;

		private ContraptionContext(BlockPos terminalPos, int entityId) {
			this.terminalPos = terminalPos;
			this.entityId = entityId;
		}

		@Override
		public Optional<StorageAccess> resolve(Player player, Block terminalBlock) {
			// Empty when the entity or its terminal block is gone. A storage reporting zero slots
			// is also treated as no storage, so the screen shows nothing instead of an empty grid.
			return resolveEntity(player, terminalBlock)
				.map(entity -> entity.getContraption().getStorage().getAllItems())
				.filter(handler -> handler.getSlots() > 0)
				.map(handler -> new StorageAccess(handler, Component.m_237115_("gui.create_storage_terminal.contraption_storage")));
		}

		@Override
		public boolean isTerminalValid(Player player, Block terminalBlock) {
			return resolveEntity(player, terminalBlock)
				.filter(entity -> withinInteractionDistance(player, entity))
				.isPresent();
		}

		private boolean withinInteractionDistance(Player player, AbstractContraptionEntity entity) {
			// The local terminal position is mapped into world space with toGlobalVector at
			// partial tick 1.0f, so the distance check follows the moving contraption.
			Vec3 terminalWorldPos = entity.toGlobalVector(Vec3.m_82512_(terminalPos), 1.0f);
			return player.m_20275_(terminalWorldPos.f_82479_, terminalWorldPos.f_82480_, terminalWorldPos.f_82481_) <= 64.0D;
		}

		private Optional<AbstractContraptionEntity> resolveEntity(Player player, Block terminalBlock) {
			Entity entity = player.m_9236_().m_6815_(entityId);
			// The entity must be an AbstractContraptionEntity and must pass m_6084_; any other
			// entity type, or none, gives empty.
			if (entity instanceof AbstractContraptionEntity contraptionEntity && contraptionEntity.m_6084_()) {
				StructureTemplate.StructureBlockInfo terminalInfo = contraptionEntity.getContraption().getBlocks().get(terminalPos);
				// A null entry means the contraption holds no block at terminalPos. A different
				// block there also fails.
				return terminalInfo == null || !terminalInfo.f_74676_().m_60713_(terminalBlock)
					? Optional.empty()
					: Optional.of(contraptionEntity);
			}
			return Optional.empty();
		}
	}
}
