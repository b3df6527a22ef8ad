/*
 * Interface that declares no methods, so implementing it adds only the type.
 */
package app.facebook.fragment;

public interface StoryAdapterHost {
}
