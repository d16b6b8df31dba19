// Plain stand-in for Minecraft's User, not the real class: the name the client plays under.
package net.minecraft.client;

public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
