package com.tormedex.bean;

import java.io.Serializable;

/**
 * An ad place: its position in the app (6 app-open, 8 and 9 the other placements) and its ad unit.
 */
public class RewardAdInfo implements Serializable {

    public int position;
    public String advertisingUnitId;
}
