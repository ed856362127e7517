package unnamed;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

public class ForwardingReceiver
    extends ResultReceiverStub
{
    final ResultReceiver receiver;

    public ForwardingReceiver(ResultReceiver inputReceiver) {
        receiver = inputReceiver;
    }

    @Override
    public void onResult(int resultCode, Bundle resultData) {
        // send() posts to the receiver's handler when it has one, else delivers at once.
        receiver.send(resultCode, resultData);
    }
}
