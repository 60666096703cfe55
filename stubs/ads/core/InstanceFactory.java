// Stand-in for the Google Mobile Ads SDK's copy of Dagger's Factory: a provider, so it can feed another.
package ads.core;

public interface InstanceFactory extends ValueSource {}
