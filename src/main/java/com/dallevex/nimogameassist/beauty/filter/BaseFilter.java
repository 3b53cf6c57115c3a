/*
 * Base class for GLES 2.0 filters that draw one textured quad. It keeps the quad's vertex and
 * texture coordinates in direct float buffers, a 4x4 matrix, the linked program id, an output size
 * and an output texture id. init calls the subclass's onInit once, and onInit usually calls
 * loadProgram, which links the shaders through FilterUtils and passes the program id to
 * onProgramCreated. draw then runs a fixed sequence: clear, use the program, onPrepareDraw,
 * onBindTexture, onDraw. GL calls need a current GL context on the calling thread.
 */
package com.dallevex.nimogameassist.beauty.filter;

import android.content.res.Resources;

import com.dallevex.nimogameassist.beauty.glutils.FilterUtils;
import com.dallevex.nimogameassist.common.log.LogManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedList;

import static android.opengl.GLES20.*;

public abstract class BaseFilter implements IFilter{


    protected FloatBuffer vertexBuffer;
    protected FloatBuffer textureBuffer;
    /**
     * Template copied by createIdentityMatrix, so each filter owns its own array and changes to
     * one matrix never reach another.
     */
    private static float[] IDENTITY_MATRIX = {1.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 1.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 1.0f};
    protected int program;
    private boolean initialized = false;
    /**
     * A value of -1 means no texture has been assigned yet; the framebuffer subclasses treat any
     * value of 0 or less as unset and fall back to their own texture.
     */
    private int outputTexture = -1;
    /**
     * These defaults apply until setOutputSize is called.
     */
    protected int surfaceWidth = 1280;
    protected int surfaceHeight = 720;
    protected float[] matrix = createIdentityMatrix();
    /**
     * Vertex coordinates, which will correspond to the texture coordinates in {@link BaseFilter#textureCoords}
     */
    protected float[] vertexCoords = new float[]{
            1.0f, 1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            -1.0f, -1.0f
    };

    /**
     * The array of texture coordinates
     */
    protected float[] textureCoords = new float[]{
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f
    };
    /**
     * Holds queued work in FIFO order and is guarded by its own monitor, so runOnDraw can be
     * called from any thread.
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList<Runnable>();

    private Resources resources;

    public BaseFilter(Resources resources){
        this.resources = resources;
        // Because the constructor calls initBuffers, a subclass override of it runs before that
        // subclass's own field initializers.
        initBuffers();
    }

    public static float[] createIdentityMatrix() {
        float[] matrix = new float[IDENTITY_MATRIX.length];
        System.arraycopy(IDENTITY_MATRIX, 0, matrix, 0, IDENTITY_MATRIX.length);
        return matrix;
    }

    protected void initBuffers() {
        // Four vertices of two floats at four bytes each make 32 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 2 * 4);
        // GL reads the raw bytes, so the buffer must use the platform's native byte order.
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        // The position is rewound to 0 after the put; without it, glVertexAttribPointer would
        // start reading past the end of the data.
        vertexBuffer.put(vertexCoords);
        ((Buffer) vertexBuffer).position(0);

        byteBuffer = ByteBuffer.allocateDirect(4 * 2 * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        textureBuffer = byteBuffer.asFloatBuffer();
        textureBuffer.put(textureCoords);
        ((Buffer) textureBuffer).position(0);
    }

    /**
     * Queues a task to be run by {@link #runPendingTasks()}.
     *
     * @param runnable
     */
    protected void runOnDraw(final Runnable runnable) {
        synchronized (pendingTasks) {
            pendingTasks.addLast(runnable);
        }
    }

    protected void runPendingTasks() {
        synchronized (pendingTasks) {
            while (!pendingTasks.isEmpty()) {
                // The lock is held while tasks run, and Java monitors are reentrant. A task that
                // calls runOnDraw therefore appends to this same list, and this loop runs that new
                // task before it returns.
                pendingTasks.removeFirst().run();
            }
        }
    }

    protected final void loadProgram(String vertex, String fragment) {
        // Both arguments are resource paths that FilterUtils turns into shader source text before
        // compiling.
        createProgram(FilterUtils.loadShaderSource(resources, vertex), FilterUtils.loadShaderSource(resources, fragment));
    }

    protected final void createProgram(String vertexShader, String fragmentShader) {
        program = FilterUtils.createProgram(vertexShader, fragmentShader);
        LogManager.e(5, "tt", "createProgram program=" + program);
        // The hook runs after program is assigned, so subclasses can look up attribute and uniform
        // locations there.
        onProgramCreated(program);
    }

    protected void onProgramCreated(int program) {
    }

    @Override
    public void setOutputSize(int width, int height) {
        // Only the fields change here; the framebuffer subclasses override this method to
        // reallocate their GL storage.
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public void init() {
        // After the first call, init is a no-op. If onInit throws, the flag stays false and the
        // next call retries.
        if (!initialized) {
            onInit();
        }
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    @Override
    public void draw() {
        // useProgram must run before onPrepareDraw and onDraw set uniforms, and onBindTexture must
        // run before onDraw issues the draw call.
        clearBackground();
        useProgram();
        onPrepareDraw();
        onBindTexture();
        onDraw();
    }

    @Override
    public void onRelease() {

    }

    public void setMatrix(float[] matrix) {
        // The array is stored by reference, so later changes the caller makes to it show up in the
        // next draw.
        this.matrix = matrix;
    }

    public float[] getMatrix() {
        return matrix;
    }

    public final int getOutputTexture() {
        return outputTexture;
    }

    public final void setOutputTexture(int outputTexture) {
        this.outputTexture = outputTexture;
    }

    protected void useProgram() {
        glUseProgram(program);
    }

    protected void clearBackground() {
        // Clears color to transparent black and also clears depth.
        glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);
    }

    protected void onPrepareDraw() {
    }

    @Override
    public void destroy() {
        onDestroy();
    }

    protected abstract void onInit();

    protected abstract void onDraw();

    protected abstract void onDestroy();

    protected abstract void onBindTexture();
}
