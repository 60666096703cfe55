package com.tormedex.bean;

import java.io.Serializable;

/**
 * How many pushes a new user gets.
 */
public class PushCountVo implements Serializable {

    public int newUserCount;
}
