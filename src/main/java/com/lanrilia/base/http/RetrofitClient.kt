/*
 * Keeps a lazily created RetrofitClient singleton and builds Retrofit service proxies from it.
 * Each create call builds a fresh OkHttpClient, with HttpBaseParamsInterceptor and 15-second
 * timeouts, and then a Retrofit that uses it. As a result, services created separately never share
 * a client.
 */
package com.lanrilia.base.http

import com.lanrilia.base.constants.URLConstants

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient private constructor(){

    companion object{

        internal var instance: RetrofitClient? = null
            get() = field ?: RetrofitClient().also { field = it }

        /**
         * Replaces the shared instance; passing null makes the next read create a new one.
         */
        fun setInstance (retrofit:RetrofitClient?){
            this.instance = retrofit
        }


        fun getInstance (): RetrofitClient? {
            if(instance==null){
                instance = RetrofitClient()
            }
            return instance
        }

        fun get():RetrofitClient{
            return getInstance()!!
        }

    }


    fun <T> create(baseURL: String?, service: Class<T>): T {
        return initRetrofit(baseURL, initOkHttp()).create(service)
    }

    fun initRetrofit(baseURL: String?, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
                .client(client)
                .baseUrl(baseURL ?: URLConstants.BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }


    fun initOkHttp(): OkHttpClient {

        return  OkHttpClient()
            .newBuilder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(HttpBaseParamsInterceptor())
            .build();
    }



}
