package com.iss.bean;

import android.content.ContentValues;
import android.database.Cursor;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A bean that can be read from a server reply and moved to and from a database row.
 */
public abstract class BaseBean<T> implements Serializable {

    public abstract T cursorToBean(Cursor cursor);

    public abstract T parseJSON(JSONObject jsonObject);

    public abstract ContentValues beanToValues();

    public abstract JSONObject toJSON();
}
