package json;

import com.alibaba.fastjson.JSON;

/**
 * JSON helpers over fastjson.
 */
public class JsonUtils {

    /**
     * Reads data (JSON text, or an object fastjson has already parsed, such as a module item's
     * data) as the given class; null stays null.
     */
    public static <T> T parseObject(Object data, Class<T> cls) {
        if (data == null) {
            return null;
        }
        String json = data instanceof String ? (String) data : JSON.toJSONString(data);
        return JSON.parseObject(json, cls);
    }
}
