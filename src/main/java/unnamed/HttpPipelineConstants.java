package unnamed;

public abstract class HttpPipelineConstants {
    public static final NamedKey REQUEST_HANDLER = new NamedKey("request-handler");
    public static final NamedKey HTTP_PIPELINE = new NamedKey("http-pipeline");
    public static final NamedKey HTTP_PIPELINE_WRITER = new NamedKey("http-pipeline-writer");
}
