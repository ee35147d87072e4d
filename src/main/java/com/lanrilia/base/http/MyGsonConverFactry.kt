/*
 * Retrofit converter factory that logs each response body as JSON before deserializing it.
 * responseBodyConverter returns a ResponseBodyConverter for every requested type, ignoring
 * annotations. convert reads the body, parses it, logs it, maps it to the type and then closes it.
 */
package com.lanrilia.base.http

import com.google.gson.Gson
import com.lanrilia.base.baseutils.MyLogUtil

import java.io.IOException
import java.lang.reflect.Type

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Converter
import retrofit2.Retrofit

/**
 * 解析响应前输出请求结果的debug日志
 */

class MyGsonConverFactry(private val gson: Gson) : Converter.Factory() {
    companion object {
        /**
         * Create an instance, using a default [Gson] instance when none is given.
         */
        @JvmOverloads
        fun create(gson: Gson? = Gson()): MyGsonConverFactry {
            // Passing null explicitly fails at once, while omitting the argument supplies a new
            // Gson.
            if(gson==null){
                throw  NullPointerException("gson == null");
            }
            return MyGsonConverFactry(gson)
        }


    }

    //返回创建的ResponseBodyConverter实例(返回注解)
    override fun responseBodyConverter(
        type: Type, // 实体类类型
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        return ResponseBodyConverter<Any?>(type)
    }
    internal class ResponseBodyConverter<T>(
        private  val type:Type
    ) : Converter<ResponseBody, T> {
        @Throws(IOException::class)
        override fun convert(
            value: ResponseBody
        ): T? {
            //  复制接口请求内容到字符
            try {
                val jsonStr = String(value.bytes())
                // The body must be a JSON object; arrays or malformed text throw JSONException,
                // which ExceptionHandler maps to PARSE_ERROR.
                val jsonObject = JSONObject(jsonStr)
                MyLogUtil.d("网络请求结果",jsonObject.toString())
                // Deserializes with a fresh Gson instance into the type that Retrofit requested.
                return Gson().fromJson<T>(jsonObject.toString(),type);
            } finally {
                // The body is closed whether parsing succeeds or throws.
                value.close()
            }
        }

    }
}
