/*
 * A mutable holder for an int level, default 2, with a chainable setter.
 */
package ads.core;

public final class LevelConfig {

  public int level = 2;

  public final LevelConfig setLevel(int level) {
    this.level = level;
    return this;
  }

}
