/*
 * Mutable holder whose chained setters fill the fields a NetworkConfig copies. build can be called
 * repeatedly, each time snapshotting the current values. Fields left unset stay 0 or false.
 */
package com.fenbeza.ui;

public final class NetworkConfigBuilder {
   long retryDelayMs;
   long maxRetryDelayMs;
   long pingIntervalMs;
   long pongTimeoutMs;
   long idleTimeoutMs;
   int retryCount;
   byte priority;
   boolean enabled;

   /**
    * The marker byte only selects this package-level entry point; its value is never read.
    */
   NetworkConfigBuilder(byte marker) {
      this();
   }

   private NetworkConfigBuilder() {
   }

   /**
    * Returns this so calls chain, for example newBuilder().setRetryCount(3).build().
    */
   public final NetworkConfigBuilder setRetryDelayMs(long retryDelayMs) {
      this.retryDelayMs = retryDelayMs;
      return this;
   }

   public final NetworkConfigBuilder setMaxRetryDelayMs(long maxRetryDelayMs) {
      this.maxRetryDelayMs = maxRetryDelayMs;
      return this;
   }

   public final NetworkConfigBuilder setPingIntervalMs(long pingIntervalMs) {
      this.pingIntervalMs = pingIntervalMs;
      return this;
   }

   public final NetworkConfigBuilder setPongTimeoutMs(long pongTimeoutMs) {
      this.pongTimeoutMs = pongTimeoutMs;
      return this;
   }

   public final NetworkConfigBuilder setIdleTimeoutMs(long idleTimeoutMs) {
      this.idleTimeoutMs = idleTimeoutMs;
      return this;
   }

   public final NetworkConfigBuilder setRetryCount(int retryCount) {
      this.retryCount = retryCount;
      return this;
   }

   public final NetworkConfigBuilder setPriority(byte priority) {
      this.priority = priority;
      return this;
   }

   public final NetworkConfigBuilder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
   }

   /**
    * Builds a new object each time; changing this builder afterwards leaves configs already built
    * unchanged.
    */
   public final NetworkConfig build() {
      return new NetworkConfig(this);
   }
}
