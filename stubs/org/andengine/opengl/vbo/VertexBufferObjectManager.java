// Stand-in for AndEngine's (GLES2) VertexBufferObjectManager. There is no GL here, so it holds no buffers.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
