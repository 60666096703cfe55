// Stand-in for the Google Mobile Ads SDK's remote flag store: each flag answers its current value.
package adclient;

import ads.core.Flag;

public final class FlagStore {
    private static final FlagStore INSTANCE = new FlagStore();

    private FlagStore() {}

    public static FlagStore instance() {
        return INSTANCE;
    }

    public Object read(Flag flag) {
        return flag.get();
    }
}
