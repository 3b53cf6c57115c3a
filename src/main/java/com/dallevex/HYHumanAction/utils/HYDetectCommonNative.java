/*
 * Groups the enums that describe a detection request: which SDK backs a detector, which detection
 * function to run, the input image's pixel layout and clockwise rotation, the speech-to-face model
 * id, and the result codes. Only HYResultCode attaches explicit numbers to its constants. The
 * other enums have no value beyond their ordinal, so inserting or reordering their constants
 * shifts the ordinals of every constant after the change.
 */
package com.dallevex.HYHumanAction.utils;

public class HYDetectCommonNative {

    public enum SDKType {
        ST_DETECTOR,   //检测函数来自商汤
        HYAI_DETECTOR
    }

    public enum DetectFunction {
        FACE_106_DETECT,           //人脸106点检测
        HAND_DETECT,               //手势检测
        FACE_EXTRA_DETECT,         //人脸额外属性检测
        EYEBALL_CENTER_DETECT,     //人脸眼球中心检测
        EYEBALL_CONTOUR_DETECT,    //人脸眼球轮廓检测
        SEGMENT_DETECT,            //背景的区域分割
        FACEMAMP_DETECT,           //人脸变换特效
        HAIR_SEGMENT_DETECT,       //头发分割
        FACE_SEGMENT_DETECT,       //人脸区域的分割
        FACE_STYLE_DETECT,         //风格化渲染
        FACE_3D_MESH_DETECT,       //人脸三维mesh
        SPEECH_TO_FACE,            //语音驱动人脸表情动画
    }

    public enum DataFormatType {
        FORMAT_GRAY8,               //图像格式为单通道GRAY8灰度图
        FORMAT_YUV420P,             //图像格式为YUV420P
        FORMAT_NV12,                //图像格式为NV12
        FORMAT_NV21,                //图像格式为NV21
        FORMAT_BGRA8888,            //图像格式为BGRA32
        FORMAT_BGR888,              //图像格式为BGR24
        FORMAT_RGBA8888,            //图像格式为RGBA32
        FORMAT_RGB888,              //图像格式为RGB24
    }

    public enum HYRotateType { //定义顺时针角度
        HY_CLOCKWISE_ROTATE_TYPE_0,       //0代表图像不需要旋转
        HY_CLOCKWISE_ROTATE_TYPE_90,      //图像需要顺时针方向旋转90角
        HY_CLOCKWISE_ROTATE_TYPE_180,     //图像需要顺时针方向旋转180角
        HY_CLOCKWISE_ROTATE_TYPE_270,     //图像需要顺时针方向旋转270角
    }

    public enum HYSpeech2FaceModelType { //语音驱动人脸模型表情类型
        HY_SPEECH2FACE_MODEL_ID0,  		//模型id
        HY_SPEECH2FACE_MODEL_ID1,   	//模型id
        HY_SPEECH2FACE_MODEL_ID2,   	//模型id
    }

    /**
     * Gives each outcome a fixed int. Success is 0 and each failure has its own negative value
     * from -1 to -9, so a caller holding only the int can tell success from failure by comparing
     * it with 0.
     */
    public enum HYResultCode {
        HY_OK(0),                           //成功
        HY_FUNC_NOT_EXIST(-1),              //检测函数不存在
        HY_ADD_SUB_MODEL_FAILD(-2),         //添加子模型失败
        HY_ADD_FUNC_FAILD(-3),              //添加检测函数失败
        HY_SDK_TYPE_NOT_EXIST(-4),          //检测所用的SDK类型不存在
        HY_CURRENT_MAP_OPTION_NOT_EXIST_THIS_FUNC(-5),  //本次设置对应的子模型里没有此检测函数
        HY_REMOVE_SUB_MODEL_FAILD(-6),      //移除子模型失败
        HY_FILE_NOT_FOUND(-7),              //检测模型文件不存在
        HY_INIT_FAILD(-8),                  //检测模型初始化失败
        HY_SENSETIME_LICENSE_ACTIVE_FAILD(-9),   //商汤license激活失败
        ;

        private final int resultCode;
        HYResultCode(int resultCode) {
            this.resultCode = resultCode;
        }
        /**
         * Returns the int given in the constant's declaration, e.g. HY_FILE_NOT_FOUND gives -7 and
         * HY_OK gives 0.
         */
        public int getResultCode() {
            return this.resultCode;
        }
    }
}
