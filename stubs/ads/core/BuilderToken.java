// Stand-in for a Google Mobile Ads SDK builder token that ProtoBuilder does not read.
package ads.core;

public interface BuilderToken {}
