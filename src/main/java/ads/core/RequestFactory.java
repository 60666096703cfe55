package ads.core;

public final class RequestFactory implements InstanceFactory {
  public final ValueSource handlerSource;

  public final ValueSource serviceSource;

  public final ValueSource trackingId;

  public final ValueSource initializer;

  public final ValueSource labelSource;

  public RequestFactory(
      ValueSource provider1,
      ValueSource provider2,
      ValueSource provider3,
      ValueSource provider4,
      ValueSource provider5) {
    handlerSource = provider1;
    serviceSource = provider2;
    this.trackingId = provider3;
    this.initializer = provider4;
    labelSource = provider5;
  }

  @Override
  public final Object get() {
    // Builds a new AdRequestTask on every call. serviceSource and trackingId are cast to
    // SignalServiceFactory and RequestSpecModule, so any other ValueSource type throws
    // ClassCastException.
    return new AdRequestTask(
        (RequestHandler) handlerSource.get(),
        ((SignalServiceFactory) serviceSource).get(),
        ((RequestSpecModule) trackingId).provideRequestSpec(),
        (String) initializer.get(),
        (String) labelSource.get());
  }
}
