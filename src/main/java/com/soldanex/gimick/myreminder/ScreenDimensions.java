package com.soldanex.gimick.myreminder;

/**
 * Window size in pixels, written by ScreenUtils and read to size the pop-ups.
 */
public class ScreenDimensions {

    private static ScreenDimensions instance;
    public int height;
    public int width;

    /**
     * One shared instance, made on the first call. Its height and width read 0 until something
     * writes them.
     */
    public static ScreenDimensions getInstance() {
        if (instance == null)
            instance = new ScreenDimensions();
        return instance;
    }
}
