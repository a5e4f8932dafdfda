/*
 * Immutable set of timing, retry, priority and enabled values copied from a NetworkConfigBuilder
 * at construction; the getters only read these copies.
 */
package com.fenbeza.ui;

public final class NetworkConfig {
    private final long retryDelayMs;
    private final long maxRetryDelayMs;
    private final long pingIntervalMs;
    private final long pongTimeoutMs;
    private final long idleTimeoutMs;
    private final int retryCount;
    private final byte priority;
    private final boolean enabled;

    public final long getRetryDelayMs() {
        return this.retryDelayMs;
    }

    public final long getMaxRetryDelayMs() {
        return this.maxRetryDelayMs;
    }

    public final long getPingIntervalMs() {
        return this.pingIntervalMs;
    }

    public final long getPongTimeoutMs() {
        return this.pongTimeoutMs;
    }

    public final long getIdleTimeoutMs() {
        return this.idleTimeoutMs;
    }

    /**
     * The play-money balance: the third amount (the one getPingIntervalMs reads), as a whole number.
     */
    public final int getBalance() {
        // The cast keeps the low 32 bits, so 4,294,967,301 returns 5, and values past
        // Integer.MAX_VALUE can turn negative.
        return (int) this.pingIntervalMs;
    }

    public final int getRetryCount() {
        return this.retryCount;
    }

    public final byte getPriority() {
        return this.priority;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public static NetworkConfigBuilder newBuilder() {
        // The builder ignores the marker byte.
        return new NetworkConfigBuilder((byte) 0);
    }

   /**
    * Later builder changes do not reach this object, since every field is a primitive copied here.
    */
   NetworkConfig(NetworkConfigBuilder builder) {
      this.retryDelayMs = builder.retryDelayMs;
      this.maxRetryDelayMs = builder.maxRetryDelayMs;
      this.pingIntervalMs = builder.pingIntervalMs;
      this.pongTimeoutMs = builder.pongTimeoutMs;
      this.idleTimeoutMs = builder.idleTimeoutMs;
      this.retryCount = builder.retryCount;
      this.priority = builder.priority;
      this.enabled = builder.enabled;
   }

   @Override
   public final String toString() {
      // Gives Object's class-name-and-hash text, not the field values.
      return super.toString();
   }
}
