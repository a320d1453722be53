/*
 * getPreloadInterfaceJS must be loaded into the page before any call, since its functions are what
 * produce the messages call() expects. Both sides meet through a signature string: the method name
 * plus one type word per argument after the WebView, e.g. show(WebView, String, int) is
 * "show_string_number". The methods map is filled once in the constructor and only read
 * afterwards.
 */
package com.pelmevex.app63481.js;

import android.util.Log;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The page-to-Java bridge of a scope class: every public static method of the class whose first
 * parameter is the WebView becomes a function of a JavaScript object named injectedName.
 * getPreloadInterfaceJS() defines that object in the page; each function call reaches Java as a
 * prompt() with a JSON message {method, types, args}, which call(...) runs and answers with
 * {code, result} (200 on success, 500 on failure). Function arguments become callbacks that call
 * back into the page.
 */
public class JsCallJava {

    private static final String TAG = "JsCallJava";

    private final String injectedName;
    /**
     * Maps each signature to its method. Overloads whose Java types map to the same words share a
     * key; f(WebView, int) and f(WebView, long) are both "f_number", and the one met later in
     * getDeclaredMethods order replaces the other.
     */
    private final Map<String, Method> methods = new HashMap<>();
    private final String preloadInterfaceJS;

    public JsCallJava(String injectedName, Class injectedCls) {
        this.injectedName = injectedName;
        StringBuilder js = new StringBuilder("javascript:(function(){");
        // If the page already has the object, the script returns without redefining it, so loading
        // the URL twice keeps the first object and its pending callbacks.
        js.append("if(window.").append(injectedName).append("){return;}");
        // queue holds the page's function arguments by index. callback(index, keep, ...args) calls
        // queue[index] with the remaining arguments and removes it unless keep is truthy, so a
        // callback is one-shot by default.
        js.append("var o={queue:[],callback:function(){var a=Array.prototype.slice.call(arguments,0);")
                .append("var i=a.shift();var keep=a.shift();this.queue[i].apply(this,a);if(!keep){delete this.queue[i];}}};");
        // Functions are queued and sent as their index, null and undefined as "null", objects as
        // JSON text, and other values as themselves with their typeof name. A reply whose code is
        // not 200 is thrown in the page.
        js.append("function call(name,argv){var types=[];var args=[];")
                .append("for(var i=0;i<argv.length;i++){var v=argv[i];var t=typeof v;")
                .append("if(t=='function'){types.push('function');args.push(o.queue.length);o.queue.push(v);}")
                .append("else if(v===null||t=='undefined'){types.push('null');args.push(null);}")
                .append("else if(t=='object'){types.push('object');args.push(JSON.stringify(v));}")
                .append("else{types.push(t);args.push(v);}}")
                .append("var r=JSON.parse(prompt(JSON.stringify({method:name,types:types,args:args})));")
                .append("if(r.code!=200){throw 'call error: '+r.result;}return r.result;}");
        // With no class, the object is defined with no functions.
        if (injectedCls != null) {
            for (Method method : injectedCls.getDeclaredMethods()) {
                Class<?>[] params = method.getParameterTypes();
                // The WebView slot is filled by call() and is not part of the signature.
                if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())
                        || params.length == 0 || params[0] != WebView.class) {
                    continue;
                }
                String sign = signature(method);
                // A method with any parameter that has no type word, such as a List, is left out
                // of both the map and the script.
                if (sign == null) {
                    continue;
                }
                methods.put(sign, method);
                js.append("o.").append(method.getName()).append("=function(){return call('")
                        .append(method.getName()).append("',Array.prototype.slice.call(arguments,0));};");
            }
        }
        js.append("window.").append(injectedName).append("=o;})()");
        preloadInterfaceJS = js.toString();
    }

    /** The javascript: URL that defines the scope object in the page. */
    public String getPreloadInterfaceJS() {
        return preloadInterfaceJS;
    }

    /** Runs one call from the page; the answer is the JSON the page's prompt() returns. */
    public String call(WebView webView, String jsonMessage) {
        try {
            JSONObject message = new JSONObject(jsonMessage);
            String name = message.getString("method");
            JSONArray types = message.getJSONArray("types");
            JSONArray args = message.getJSONArray("args");
            StringBuilder sign = new StringBuilder(name);
            for (int i = 0; i < types.length(); i++) {
                sign.append('_').append(types.getString(i));
            }
            Method method = findMethod(sign.toString(), types.length());
            if (method == null) {
                return answer(500, "not found method(" + sign + ") with valid parameters");
            }
            Class<?>[] params = method.getParameterTypes();
            // Slot 0 is the WebView and page argument i goes into slot i + 1; findMethod has
            // already made the counts agree.
            Object[] values = new Object[params.length];
            values[0] = webView;
            for (int i = 0; i < types.length(); i++) {
                values[i + 1] = convert(webView, params[i + 1], types.getString(i), args, i);
            }
            Object result = method.invoke(null, values);
            return answer(200, result);
        } catch (Exception e) {
            Log.e(TAG, "call failed: " + jsonMessage, e);
            return answer(500, "method execute error: " + e.getMessage());
        }
    }

    /** The callback object handed to a scope method for a function argument. */
    protected JsCallback newCallback(WebView webView, String injectedName, int index) {
        return new JsCallback(webView, injectedName, index);
    }

    /**
     * Tries the exact signature first, then any method with the same name and count. For example,
     * "show_string_null" finds show(WebView, String, JSONObject) but not show(WebView, String,
     * int). If several fit, HashMap order decides.
     */
    private Method findMethod(String sign, int argCount) {
        Method method = methods.get(sign);
        if (method != null) {
            return method;
        }
        // A null argument matches any non-primitive parameter.
        String[] parts = sign.split("_", -1);
        for (Map.Entry<String, Method> entry : methods.entrySet()) {
            String[] candidate = entry.getKey().split("_", -1);
            if (candidate.length != parts.length || !candidate[0].equals(parts[0])) {
                continue;
            }
            boolean match = true;
            // parts[i] lines up with parameter i because parts[0] is the name and parameter 0 is
            // the WebView.
            for (int i = 1; i < parts.length && match; i++) {
                match = parts[i].equals(candidate[i])
                        || ("null".equals(parts[i]) && !entry.getValue().getParameterTypes()[i].isPrimitive());
            }
            if (match && entry.getValue().getParameterTypes().length == argCount + 1) {
                return entry.getValue();
            }
        }
        return null;
    }

    private Object convert(WebView webView, Class<?> type, String jsType, JSONArray args, int i) throws Exception {
        // findMethod never pairs a null argument with a primitive parameter, so no null is unboxed
        // here.
        if ("null".equals(jsType)) {
            return null;
        }
        if (type == String.class) {
            return args.getString(i);
        }
        if (type == int.class || type == Integer.class) {
            // A number is truncated to an int through the JSON array, e.g. 2.7 gives 2.
            return args.getInt(i);
        }
        if (type == long.class || type == Long.class) {
            return args.getLong(i);
        }
        if (type == double.class || type == Double.class) {
            return args.getDouble(i);
        }
        if (type == float.class || type == Float.class) {
            return (float) args.getDouble(i);
        }
        if (type == boolean.class || type == Boolean.class) {
            return args.getBoolean(i);
        }
        if (type == JSONObject.class) {
            // The page sent the object as JSON text, so it is parsed back here.
            return new JSONObject(args.getString(i));
        }
        if (JsCallback.class.isAssignableFrom(type)) {
            // The value is the function's index in the page's queue.
            return newCallback(webView, injectedName, args.getInt(i));
        }
        return args.get(i);
    }

    /** The JavaScript type name of a parameter type, or null when it cannot come from a page. */
    private static String jsType(Class<?> type) {
        if (type == String.class) {
            return "string";
        }
        if (type == int.class || type == long.class || type == double.class || type == float.class
                || type == Integer.class || type == Long.class || type == Double.class || type == Float.class) {
            return "number";
        }
        if (type == boolean.class || type == Boolean.class) {
            return "boolean";
        }
        if (type == JSONObject.class) {
            return "object";
        }
        if (JsCallback.class.isAssignableFrom(type)) {
            return "function";
        }
        return null;
    }

    private static String signature(Method method) {
        StringBuilder sign = new StringBuilder(method.getName());
        Class<?>[] params = method.getParameterTypes();
        for (int i = 1; i < params.length; i++) {
            String t = jsType(params[i]);
            if (t == null) {
                return null;
            }
            sign.append('_').append(t);
        }
        return sign.toString();
    }

    /**
     * A null result is stored as JSONObject.NULL so the reply still has a result key. If building
     * the JSON fails, a fixed 500 reply is returned.
     */
    private static String answer(int code, Object result) {
        try {
            JSONObject json = new JSONObject();
            json.put("code", code);
            json.put("result", result == null ? JSONObject.NULL : result);
            return json.toString();
        } catch (Exception e) {
            return "{\"code\":500,\"result\":null}";
        }
    }
}
