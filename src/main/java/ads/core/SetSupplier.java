/*
 * Builds a listener set from the ListenerSettings supplied by sources, always using the background
 * executor, and passes both the executor and the result through Checks.requireNonNull.
 */
package ads.core;

import java.util.Set;

public final class SetSupplier implements InstanceFactory {
  public final ListenerSetModule factory;

  public final ValueSource sources;

  public final ValueSource consumer;

  public SetSupplier(
          ListenerSetModule factory,
          ValueSource sources,
          ValueSource sinks) {
    this.factory = factory;
    this.sources = sources;
    this.consumer = sinks;
  }

  @Override
  public final Object get() {
    // Each get reads sources again, so a changed settings value is picked up on the next call.
    ListenerSettings settings = (ListenerSettings) sources.get();
    AdExecutor executor = AdExecutors.BACKGROUND;
    Checks.requireNonNull(executor);
    Set set = ListenerSetModule.createListeners(settings, executor);
    Checks.requireNonNull(set);
    return set;
  }
}
