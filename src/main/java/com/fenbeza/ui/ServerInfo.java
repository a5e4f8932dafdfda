/*
 * Immutable server record copied from a ServerInfoBuilder. hasAddress is true for a non-empty
 * address, and a null address makes it throw.
 */
package com.fenbeza.ui;

public final class ServerInfo {
   private final long id;
   private final String name;
   private final String address;

   public final long getId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final boolean hasAddress() {
      return !this.address.isEmpty();
   }

   public final String getAddress() {
      return this.address;
   }

   @Override
   public final String toString() {
      return super.toString();
   }

   private ServerInfo(ServerInfoBuilder builder) {
      this.id = builder.id;
      this.name = builder.name;
      this.address = builder.address;
   }

   /**
    * The marker byte is ignored; this public constructor just delegates to the private one.
    */
   public ServerInfo(ServerInfoBuilder builder, byte marker) {
      this(builder);
   }
}
