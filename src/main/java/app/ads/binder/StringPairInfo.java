/*
 * An immutable pair holding an adapter class name and an adapter title, both returned by the
 * AdapterInfo getters exactly as given, including null.
 */
package app.ads.binder;

public final class StringPairInfo extends AdapterInfo {
  public final String adapterClassName;
  public final String adapterTitle;

  public StringPairInfo(String adapterClassName, String adapterTitle) {
    this.adapterClassName = adapterClassName;
    this.adapterTitle = adapterTitle;
  }

  @Override
  public final String getAdapterTitle() {
    return adapterTitle;
  }

  @Override
  public final String getAdapterClassName() {
    return adapterClassName;
  }
}
