// Stand-in for a Google Mobile Ads SDK media helper that the banner loader only holds.
package ads.core;

public final class MediaHelper {}
