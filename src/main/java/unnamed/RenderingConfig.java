package unnamed;

/**
 * Config values for rendering.
 */
public final class RenderingConfig {

  /**
   * Rendering timeout in milliseconds.
   */
  public static final ConfigKey<Long> RENDERING_TIMEOUT_MS =
      ConfigKey.create("gads:rendering:timeout_ms", 60_000L);
}
