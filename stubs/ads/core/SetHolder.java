// Stand-in for the Google Mobile Ads SDK's set-valued Dagger source.
package ads.core;

import java.util.Set;

public final class SetHolder implements SetSource {
    private final Set set;

    public SetHolder(Set set) {
        this.set = set;
    }

    public Set getSet() {
        return set;
    }
}
