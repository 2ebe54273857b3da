/*
 * Shared coroutine names that label request handling, the HTTP pipeline and its writer in
 * debugging output.
 */
package unnamed;

import kotlinx.coroutines.CoroutineName;

public abstract class HttpPipelineConstants {
    public static final CoroutineName REQUEST_HANDLER = new CoroutineName("request-handler");
    public static final CoroutineName HTTP_PIPELINE = new CoroutineName("http-pipeline");
    public static final CoroutineName HTTP_PIPELINE_WRITER = new CoroutineName("http-pipeline-writer");
}
