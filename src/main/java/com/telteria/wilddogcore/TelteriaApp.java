/*
 * Keeps a registry of named TelteriaApp instances, each holding an Android Context and
 * TelteriaOptions. initializeApp creates an instance, records its name in the shared static sName
 * and stores it in a static map, and getInstance looks instances up by the current sName or by an
 * explicit name, so initializeApp must run before any lookup.
 */
package com.telteria.wilddogcore;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TelteriaApp {

    /**
     * Shared by all instances; each constructor call overwrites it, and so does each non-empty
     * name passed to initializeApp.
     */
    private static String sName = "[default]"; // 当前WilddogApp实例名，默认为"[default]"
    private final TelteriaOptions telteriaOptions;
    private final Context context;
    /**
     * Created on the first initializeApp call and null until then.
     */
    static Map<String, TelteriaApp> telteriaAppMap; // 存放各个WilddogApp实例

    protected TelteriaApp(Context context, String name, TelteriaOptions telteriaOptions) {
        this.telteriaOptions = telteriaOptions;
        this.context = context;
        sName = name;
    }

    /**
     * 初始化 TelteriaApp
     */
    public static TelteriaApp initializeApp(Context context, TelteriaOptions telteriaOptions) {
        return initializeApp(context, telteriaOptions, null);
    }

    /**
     * 初始化WilddogApp
     * @param telteriaOptions telteriaOptions配置项
     * @param name TelteriaApp实例名
     */
    public static TelteriaApp initializeApp(Context context, TelteriaOptions telteriaOptions, String name) {
        // A null or empty name keeps the current sName, so a first call without a name registers
        // under "[default]".
        if (!TextUtils.isEmpty(name)) {
            sName = name;
        }
        TelteriaApp telteriaApp = new TelteriaApp(context, sName, telteriaOptions);
        if (telteriaAppMap == null) {
            telteriaAppMap = new HashMap<>();
        }
        // A repeated name replaces the earlier instance in the map.
        telteriaAppMap.put(sName, telteriaApp); // 保存WilddogApp实例
        return telteriaApp;
    }

    /**
     * 获取WilddogApp实例
     * @return telteriaApp
     */
    public static TelteriaApp getInstance() {
        // Looks up by sName, which holds the last name set by initializeApp.
        return telteriaAppMap.get(sName);
    }

    /**
     * 获取WilddogApp实例
     * @param name 要获取的实例名
     */
    public static TelteriaApp getInstance(String name) {
        if (TextUtils.isEmpty(name)) {
            throw new RuntimeException("The name of instance you want to get can't be empty ! please set it");
        }
        TelteriaApp telteriaApp = telteriaAppMap.get(name);
        if (telteriaApp == null) {
            throw new RuntimeException("The TelteriaApp you want to get is not found ");
        }
        return telteriaApp;
    }

    public Context getApplicationContext() {
        return this.context;
    }

    /**
     * Returns the shared static name, which is the last one set and not necessarily the name this
     * instance was created with.
     */
    public String getName() {
        return sName;
    }
    public TelteriaOptions getTelteriaOptions() {
        return this.telteriaOptions;
    }
}
