package app.data.util;

/**
 * A spherical-video projection mesh as AppDataUtils.parseWaveformBlocks reads it from a "mesh"
 * block: the sub-meshes in the order they were read. (ExoPlayer 2.14.2 keeps its own Projection
 * types package-private.)
 */
public final class ProjectionMesh {
    public final SubMesh[] subMeshes;

    public ProjectionMesh(SubMesh[] subMeshes) {
        this.subMeshes = subMeshes;
    }

    /** One part of a mesh: texture id, vertex positions (3 floats each), texture coordinates (2 floats each) and draw mode. */
    public static final class SubMesh {
        public final int textureId;
        public final float[] vertices;
        public final float[] textureCoords;
        public final int mode;

        public SubMesh(int textureId, float[] vertices, float[] textureCoords, int mode) {
            this.textureId = textureId;
            this.vertices = vertices;
            this.textureCoords = textureCoords;
            this.mode = mode;
        }
    }
}
