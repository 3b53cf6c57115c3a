package com.dallevex.mtp.data.transporter;

import com.dallevex.mtp.data.transporter.param.Params;
import com.dallevex.mtp.data.transporter.param.Result;

/**
 * 转发器，负责和各个通道（内存、本地、远程、公用事件总线）的进行交互，读写数据
 * <p>
 * 数据请求方（一般是策略的实体对象）如果要通过转发器得到想要的数据，需要提供 Params 并将其传递给转发器的能力评估方法：{@linkplain #canHandle(Params)}
 * 以判断当前转发器是否可执行。
 * <p>
 * 能处理的数据可以是内存中的、文件系统中的、远程服务端的数据或者是来自公用事件总线中经过转换的数据
 * <p>
 * 泛型:
 * <p>
 * {@code Req} 请求参数类型，应该提供实现以上接口的类作为泛型类型
 * {@code Rsp} 响应体类型， Rsp 应该被定义为 Req 可以处理的类型，比如文本数据，二进制数据等等
 */
public abstract class Transporter<Req extends Params, Rsp extends Result> implements Comparable<Transporter> {

    /**
     * 转发器的优先级，默认0；越大的数值优先级越高，排序时越靠前。
     */
    private volatile int priority;

    /**
     * 能力评估方法
     *
     * @param params 请求参数
     * @return 是否能够执行
     */
    public abstract boolean canHandle(Params params);

    /**
     * 转发数据请求，获取数据
     *
     * @param params 请求参数
     * @param listener 接收请求的数据
     */
    public abstract void transport(Params params, TransportRequestListener listener);

    /**
     * Higher priority sorts first. With priority 2 against another's 5, 5 - 2 = 3, so this one
     * comes after. Null compares as equal.
     */
    @Override
    public synchronized int compareTo(Transporter another) {
        if (another == null) {
            return 0;
        }
        return another.getPriority() - getPriority();
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Volatile, so a priority set on one thread is seen by a sort running on another.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }
}
