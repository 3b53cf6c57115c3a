package huya.com.nimoarch.base;

public interface BaseModule {
    // 标记，表明是 Module，避免代码写错，用于 @ProxyDelegate
}
