/*
 * Holds one detection result: face and body arrays with their counts. The face helpers treat
 * faceCount, not the array length, as the number of valid entries.
 */
package com.dallevex.ai.model;

public class HYHumanAction {
    public HYMobileFaceInfo[] faces;
    public int faceCount;

    public HYMobileBodyInfo[] bodys;
    public int bodyCount;

    /**
     * Returns null for zero faces; otherwise faces must hold at least faceCount entries, each with
     * face106 read by index.
     */
    public HYMobile106[] getMobileFaces(){
        if(faceCount == 0) {
            return null;
        }

        HYMobile106[] allFaces = new HYMobile106[faceCount];
        for(int i = 0; i < faceCount; i++){
            allFaces[i] = faces[i].face106;
        }

        return allFaces;
    }

    /**
     * Writes the new points back by position, and only when the counts match exactly; an empty or
     * null array is rejected.
     */
    public boolean replaceMobile106(HYMobile106[] faceArray){
        if(faceArray == null || faceArray.length == 0 || faces == null || faceCount != faceArray.length){
            return false;
        }

        for(int i = 0; i < faceArray.length; i++){
            faces[i].face106 = faceArray[i];
        }

        return true;
    }

    public HYMobileFaceInfo[] getFaceInfos(){
        if(faceCount == 0){
            return null;
        }

        return faces;
    }

}
