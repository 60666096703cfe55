// Stand-in for a Google Mobile Ads SDK script handle that the ad web view only passes on.
package adwrapper;

public interface ScriptHandle {}
