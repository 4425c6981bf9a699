function text = imageToText(imageFile)
% imageToText  Returns the text in the image file imageFile; with no output, displays it.
result = ocr(imread(imageFile));
text = result.Text;
if nargout == 0
    disp(text);
end
