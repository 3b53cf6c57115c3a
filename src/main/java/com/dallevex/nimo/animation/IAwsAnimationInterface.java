/*
 * Contract for the composite animation view. The path and size setters return the view so calls
 * can be chained, and start, pause, stop and release drive playback.
 */
package com.dallevex.nimo.animation;

public interface IAwsAnimationInterface{
     public NiMoAwsView setLoopCount(int loopCount);
     public NiMoAwsView setSize(int width,int height);
     public NiMoAwsView setImagePath(String imagePath);
     public NiMoAwsView setAtlasPaths(String atlasFile, String atlasDir);
     public NiMoAwsView setAnimationPaths(String imagePath, String zipPath, String zipDir);
     public void start();
     public NiMoAwsView setStaticImage(String imagePath);
     public NiMoAwsView setZipPaths(String zipPath, String zipDir);
     public void stop();
     public void pause();
     public void release();
}
