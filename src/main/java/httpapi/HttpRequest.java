package httpapi;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service method that GETs a complete URL (any host), given by its {@link RequestUrl}
 * parameter, instead of a path under the app's host. network.ApiClient serves such methods; the
 * answer is parsed with the same JSON converter into the method's Call type.
 */
@Documented
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
}
