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
        if (receiver.d != null) {
            receiver.d.post(new ResultReceiverRunnable(receiver, resultCode, resultData));
        } else {
            receiver.a(resultCode, resultData);
        }
    }
}
