package aries.annotaion;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a definition that clients share.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClientDef {
}
