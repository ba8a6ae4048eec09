package com.a.b;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** Stand-in for Picasso's entry point, handing on to com.squareup.picasso. */
public class t {
    private final Picasso picasso;

    private t(Picasso picasso) {
        this.picasso = picasso;
    }

    /** Picasso.with. */
    public static t a(Context context) {
        return new t(Picasso.with(context));
    }

    /** Loads the url. */
    public x a(String path) {
        return new x(picasso.load(path));
    }

    /** Stand-in for Picasso's request creator. */
    public static class x {
        private final RequestCreator request;

        x(RequestCreator request) {
            this.request = request;
        }

        /** fit. */
        public x a() {
            request.fit();
            return this;
        }

        /** centerCrop. */
        public x c() {
            request.centerCrop();
            return this;
        }

        /** centerInside. */
        public x d() {
            request.centerInside();
            return this;
        }

        /** into. */
        public void a(ImageView target) {
            request.into(target);
        }
    }
}
