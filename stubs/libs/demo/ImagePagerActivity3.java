/* Stand-in for the second image viewer the app starts (see ImagePagerActivity). */
package demo;

public class ImagePagerActivity3 extends ImagePagerActivity {
}
