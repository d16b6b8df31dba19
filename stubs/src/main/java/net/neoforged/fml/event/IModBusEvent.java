// Plain stand-in for NeoForge's IModBusEvent, not the real interface: marks the events posted on a
// mod's own bus rather than on NeoForge.EVENT_BUS.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
