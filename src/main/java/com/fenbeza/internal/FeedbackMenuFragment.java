package com.fenbeza.internal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.fenbeza.model.Menus;
import com.fenbeza.platform.R;
import com.fenbeza.ui.HttpRequest;
import com.fenbeza.ui.HttpResponse;
import com.fenbeza.ui.RequestParam;
import com.fenbeza.ui.ServerUrls;

import java.util.Arrays;

/**
 * The feedback menu: posts the text the user types, with the login, to the feedback address the
 * server handed out (ServerUrls.feedbackUrl), then goes back to the lobby menu.
 */
public class FeedbackMenuFragment extends MenuContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_menu_feedback, container, false);
        EditText text = view.findViewById(R.id.menu_feedback_text);
        view.findViewById(R.id.menu_feedback_send).setOnClickListener(v -> send(text.getText().toString().trim()));
        return view;
    }

    private void send(String text) {
        if (text.isEmpty()) return;
        getEngine().eventBus.queueCallback(new FeedbackRequest(text, getEngine().session.session.userLogin));
        Toast.makeText(getContext(), R.string.menu_feedback_sent, Toast.LENGTH_SHORT).show();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        getEngine().menuController.showMenu(Menus.LOBBY, new Bundle());
    }

    /** A form post (method "feedback") of the text and the login; only its status is read. */
    static final class FeedbackRequest extends HttpRequest {
        FeedbackRequest(String text, String login) {
            super((byte) -51, ServerUrls.feedbackUrl, true);
            addParams(Arrays.asList(new RequestParam("method", "feedback"), new RequestParam("text", text), new RequestParam("login", login)));
            // The post goes out when its answer is read, so it needs a handler.
            this.handler = new FeedbackResponse();
        }
    }

    static final class FeedbackResponse extends HttpResponse {
        FeedbackResponse() {
            super(-51, false);
        }
    }
}
