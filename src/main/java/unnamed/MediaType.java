/*
 * Kinds of media that MediaFileHelper names with a .jpg, .mp4 or .aac suffix.
 */
package unnamed;

public enum MediaType
{
    img,
    vid,
    audio
}
