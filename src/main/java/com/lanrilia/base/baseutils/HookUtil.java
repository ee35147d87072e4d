/*
 * Throttles clicks: hookClick walks a view tree and, by reflection, swaps each leaf view's click
 * listener for a HookListener that forwards a click only if 2000 ms have passed since the last one
 * it forwarded. hookClick(Activity) starts from the content view, hookViewGroup recurses through
 * containers, and hookView does the swap. Only listeners already set when hookClick runs are
 * wrapped, so it must be called after the views get their listeners. clickTimeOnClick is separate:
 * it installs a listener that runs a callback after a set number of rapid clicks.
 */
package com.lanrilia.base.baseutils;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class HookUtil {

    /**
     * Together with the double-checked lock in getInstance, volatile makes every thread see a
     * fully built instance.
     */
    private volatile static HookUtil sInstance = null;

    private long clickLast = 0;//上次点击时间
    private static final long clickDelay = 1000;//点击间隔，毫秒

    public static HookUtil getInstance() {
        if (sInstance == null) {
            synchronized (HookUtil.class) {
                if (sInstance == null) {
                    sInstance = new HookUtil();
                }
            }
        }
        return sInstance;
    }

    public static class HookListener implements View.OnClickListener {

        // 要hook的对象
        private View.OnClickListener listener;
        private long lastClickTime;
        public HookListener(View.OnClickListener listener) {
            this.listener = listener;
            this.lastClickTime = 0;
        }

        @Override
        public void onClick(View v) {
            // lastClickTime starts at 0, so the first click passes. Dropped clicks do not move the
            // timestamp: clicks at t, t+500 and t+2100 forward the first and the third.
            if ((System.currentTimeMillis() - lastClickTime) < 2000) {
                return;
            }
            lastClickTime = System.currentTimeMillis();

            if (listener != null) {
                listener.onClick(v);
            }
        }
    }

    public  void hookClick(Activity activity) {
        hookViewGroup(activity.findViewById(android.R.id.content));
    }

    public  void hookClick(View view) {
        if(view instanceof ViewGroup) {
            hookViewGroup((ViewGroup) view);
        } else {
            hookView(view);
        }
    }

    private void hookView(View v) {
        try {
            // 获得View的OnClick
            // View View# getListenerInfo() --> ListenerInfo mListenerInfo
            Class<?> viewClazz = Class.forName("android.view.View");
            Log.e("gw", "viewClass3:"+viewClazz);
            // getListenerInfo and the mOnClickListener field are hidden framework members. If
            // lookup or access fails, the exception is caught and printed and the view keeps its
            // original listener.
            Method getListenerInfoMethod = viewClazz.getDeclaredMethod("getListenerInfo");
            getListenerInfoMethod.setAccessible(true);
            Object listenerInfo = getListenerInfoMethod.invoke(v);
            Class<?> listenerInfoClazz = listenerInfo.getClass();
            Field mOnClickListenerField = listenerInfoClazz.getDeclaredField("mOnClickListener");
            mOnClickListenerField.setAccessible(true);
            View.OnClickListener mOnClickListener = (View.OnClickListener) mOnClickListenerField.get(listenerInfo);
            // Views without a click listener are left as they are.
            if (mOnClickListener != null) {
                Log.e("gw", "button:点击事件");
                mOnClickListenerField.set(listenerInfo, new HookListener(mOnClickListener));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void hookView2(View v) {
        try {
            Class<?> viewClass = Class.forName("android.view.View");
            Method performClick = viewClass.getMethod("performClick");

            InvocationHandler invocationHandler = new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    if (performClick.getName().equals(method.getName())) {
                        //过滤重复点击
                        if ((System.currentTimeMillis() - clickLast) < clickDelay) {
                            return false;
                        }
                        clickLast = System.currentTimeMillis();
                    }
                    return method.invoke(proxy, args);
                }
            };

            Proxy.newProxyInstance(v.getContext().getClassLoader(), v.getClass().getInterfaces(), invocationHandler);
            performClick.invoke(v);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void hookViewGroup(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return;
        }

        if (viewGroup.getChildCount() > 0) {
            int nCount = viewGroup.getChildCount();
            for (int i = 0; i < nCount; i++) {
                // Containers are only descended into and never wrapped themselves, so a click
                // listener set on a ViewGroup keeps firing unthrottled.
                if (viewGroup.getChildAt(i) instanceof ViewGroup) {
                    hookViewGroup((ViewGroup) viewGroup.getChildAt(i));
                } else if (viewGroup.getChildAt(i) != null) {
                    hookView(viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * 连续多次点击事件
     */
    public static void clickTimeOnClick(View view, final  int clickNum, final  int clickTime, final Callback callback){
        // One-element arrays let the lambda change its captured counters; each call keeps its own
        // state and replaces the view's existing click listener. With clickNum 3 and clickTime
        // 500, clicks at 0, 300 and 600 ms count 1, 2 and 3, run the callback and reset the count
        // to 0. A gap of 500 ms or more restarts counting at 1.
        final long[] lastClickTime = {0};
        final int[] clickNo = {0};//通过点击间隔判断是否连续点击
        view.setOnClickListener(view1 -> {
            if (System.currentTimeMillis() - lastClickTime[0] < clickTime){
                //将点击次数加一
                clickNo[0]++;
            }else{
                clickNo[0] = 1;
            }
            lastClickTime[0] = System.currentTimeMillis();
            if (clickNo[0] >= clickNum){
                clickNo[0] = 0;
                // 多次点击后操作内容
                callback.callback();
            }
        });
    }

    public interface Callback {
        void callback();
    }
    private void HookUtil(){};

}
