/*
 * Gson-backed SerializationService registered with ARouter at /service/json. ARouter uses it to
 * convert objects passed with withObject, such as the extra in startARouterActWithObjectList. Each
 * call builds a new Gson, and init does nothing.
 */
package com.zalledor.base.arouter

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.SerializationService
import com.google.gson.Gson

import java.lang.reflect.Type

@Route(path = "/service/json")
class JsonServiceImpl : SerializationService {
    override fun <T : Any?> json2Object(text: String, clazz: Class<T>): T {
        return Gson().fromJson(text, clazz)
    }

    override fun object2Json(instance: Any): String {
        return Gson().toJson(instance)
    }

    override fun <T : Any?> parseObject(input: String, clazz: Type): T {
        return Gson().fromJson(input, clazz)
    }

    override fun init(context: Context) {
    }
}
