/*
 * Write side serializes with one shared Gson; read side parses back to the type captured once per
 * instance.
 */
package com.evratix.thinksnsplus.data.source.local.converter;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 把对象以 JSON 存进 TEXT 列，类型取自子类声明的泛型参数
 */
public abstract class BaseConvert<T> implements PropertyConverter<T, String> {

    private static final Gson GSON = new Gson();
    /**
     * Only a direct subclass that fixes T works, e.g. AvatarConverter; a raw or deeper subclass
     * has a plain Class here and the cast fails.
     */
    private final Type mType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    @Override
    public T convertToEntityProperty(String databaseValue) {
        // Null maps to null both ways.
        return databaseValue == null ? null : GSON.<T>fromJson(databaseValue, mType);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
