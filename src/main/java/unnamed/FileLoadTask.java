/*
 * Task that loads a file by name through its source, which is cast to ApiClient, and stores the
 * loaded value in result. Calling setFileName finishes the task right away.
 */
package unnamed;

public class FileLoadTask extends TaskCallback {


    public String fileName;
    public ApiRequest2 source;

    public FileLoadTask(ResultCallback result,
                        Executor2 executor,
                        ResponseHandler2 listener, ApiRequest2 source){
         super(result,executor,listener);
         this.listener = listener;
         this.source = source;


    }



    @Override
    public void finishTask(){
        super.finishTask();

    }


    @Override
    public void execute() {
        // source must be an ApiClient or the cast throws ClassCastException. fileName is null
        // until setFileName is called.
        this.result = ((ApiClient)this.source).load(this.fileName);

    }



    public void setFileName(String fileName) {
        this.fileName = fileName;
        // finishTask is called as soon as the name is stored.
        finishTask();
    }
}
