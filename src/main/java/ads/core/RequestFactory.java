package ads.core;

public final class RequestFactory implements InstanceFactory {
  public final ValueSource handlerSource;

  public final ValueSource serviceSource;

  public final ValueSource specSource;

  public final ValueSource trackingIdSource;

  public final ValueSource labelSource;

  public RequestFactory(
      ValueSource handlerSource,
      ValueSource serviceSource,
      ValueSource specSource,
      ValueSource trackingIdSource,
      ValueSource labelSource) {
    this.handlerSource = handlerSource;
    this.serviceSource = serviceSource;
    this.specSource = specSource;
    this.trackingIdSource = trackingIdSource;
    this.labelSource = labelSource;
  }

  @Override
  public final Object get() {
    // Builds a new AdRequestTask on every call. serviceSource and specSource are cast to
    // SignalServiceFactory and RequestSpecModule, so any other ValueSource type throws
    // ClassCastException.
    return new AdRequestTask(
        (RequestHandler) handlerSource.get(),
        ((SignalServiceFactory) serviceSource).get(),
        ((RequestSpecModule) specSource).provideRequestSpec(),
        (String) trackingIdSource.get(),
        (String) labelSource.get());
  }
}
