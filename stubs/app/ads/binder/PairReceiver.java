// Stand-in for a Google Mobile Ads SDK ad-manager type that the lite manager ignores.
package app.ads.binder;

public interface PairReceiver {}
