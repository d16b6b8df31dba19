// Plain stand-in for Minecraft's CreativeModeTab, not the real class.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    private final Component title;
    private final List<ResourceKey<CreativeModeTab>> tabsBefore;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        this.title = builder.title;
        this.tabsBefore = builder.tabsBefore;
        this.icon = builder.icon;
        this.displayItems = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    /**
     * The supplier runs on every call, whereas the game's tab keeps the first stack it gets.
     */
    public ItemStack getIconItem() {
        return icon.get();
    }

    public List<ResourceKey<CreativeModeTab>> getTabsBefore() {
        return tabsBefore;
    }

    /** Runs displayItems and gives back the stacks in the order it accepted them. */
    public List<ItemStack> buildContents() {
        List<ItemStack> contents = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), item -> contents.add(item.getDefaultInstance()));
        return contents;
    }

    /**
     * Output takes only an Item here; the game's Output also takes stacks and a visibility.
     */
    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {
    }

    public static class Builder {
        private Component title;
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            this.tabsBefore = List.of(tabs);
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
